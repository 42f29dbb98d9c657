/*
 * An empty marker type for the views that BasePresenter holds weakly.
 */
package com.aldenex.ac.remote.control.air.conditioner;

public interface BaseView {
}
