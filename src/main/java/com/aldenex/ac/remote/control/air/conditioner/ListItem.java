package com.aldenex.ac.remote.control.air.conditioner;

/** A saved remote as home's list shows it. room is one of the rooms RemoteListAdapter knows. */
public class ListItem {
    public String name;
    public String path;
    public String room;
    public String brand;

    public ListItem(String name, String path, String room, String brand) {
        this.name = name;
        this.path = path;
        this.room = room;
        this.brand = brand;
    }
}
