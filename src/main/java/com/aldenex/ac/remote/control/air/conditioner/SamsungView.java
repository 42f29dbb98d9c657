package com.aldenex.ac.remote.control.air.conditioner;

/** The Samsung remote page, as its presenter sees it. */
public interface SamsungView extends BaseView {
}
