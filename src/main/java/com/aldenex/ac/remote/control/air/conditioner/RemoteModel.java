package com.aldenex.ac.remote.control.air.conditioner;

/** A remote page's code source: while a presenter has one, its codes are loaded from the file. */
public class RemoteModel {
}
