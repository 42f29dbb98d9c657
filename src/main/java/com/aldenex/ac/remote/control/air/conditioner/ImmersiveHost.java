package com.aldenex.ac.remote.control.air.conditioner;

/** A full-screen page that keeps the navigation bar hidden (the paywalls). */
public interface ImmersiveHost {
}
