package com.aldenex.ac.remote.control.air.conditioner;

/** A screen that shows NetErrorDialog. */
public interface DialogHost {
}
