package com.aldenex.ac.remote.control.air.conditioner;

/** Posted on EventBus when the saved remotes change; home rebuilds its list. */
public class RefreshEvent {
}
