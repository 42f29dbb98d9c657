package com.aldenex.ac.remote.control.air.conditioner;

/** The LG remote page, as its presenter sees it. */
public interface LgContract extends BaseView {
}
