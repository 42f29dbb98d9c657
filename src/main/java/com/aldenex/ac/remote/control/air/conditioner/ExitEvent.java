package com.aldenex.ac.remote.control.air.conditioner;

/** Posted on EventBus to close the add-a-remote screens. */
public class ExitEvent {
}
