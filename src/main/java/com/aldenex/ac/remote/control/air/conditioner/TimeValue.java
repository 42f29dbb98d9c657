package com.aldenex.ac.remote.control.air.conditioner;

/** A timer key's hours as shown, e.g. "1.5". */
public class TimeValue {
    public String value;
}
