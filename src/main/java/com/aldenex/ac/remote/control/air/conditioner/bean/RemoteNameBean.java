/*
 * Stores saved remotes as LitePal rows, with one column for each private field. The rows are saved
 * and queried through the methods inherited from LitePalSupport.
 */
package com.aldenex.ac.remote.control.air.conditioner.bean;

import org.litepal.crud.LitePalSupport;

/** A saved remote: its name, its code file's path, its room (type) and its brand. */
public class RemoteNameBean extends LitePalSupport {
    /**
     * All four fields are null until they are set, so a reader must expect null on a row that was
     * never filled in.
     */
    private String name;
    private String path;
    private String type;
    private String brand;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
