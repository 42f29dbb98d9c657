package com.aldenex.ac.remote.control.air.conditioner;

import com.aldenex.ac.remote.control.air.conditioner.bean.RemoteNameBean;

import org.litepal.LitePal;

import java.util.List;

/** The saved remotes, in the order they were saved. */
public class RemoteStore {
    public static List<RemoteNameBean> getRemotes() {
        return LitePal.findAll(RemoteNameBean.class);
    }
}
