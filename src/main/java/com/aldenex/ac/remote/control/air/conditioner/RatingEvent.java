package com.aldenex.ac.remote.control.air.conditioner;

/** Posted on EventBus with the rating prompt's answer: 1 rate, 2 advice, 3 remind me later. */
public class RatingEvent {
    public final int choice;

    public RatingEvent(int choice) {
        this.choice = choice;
    }
}
