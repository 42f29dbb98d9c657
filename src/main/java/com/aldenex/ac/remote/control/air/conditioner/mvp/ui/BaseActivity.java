/*
 * A base activity for screens that pair a view binding with a presenter. `onCreate` runs a fixed
 * sequence: status bar setup, then binding inflation and `setContentView`, then presenter creation
 * with a weak back-reference to this activity, then `initView` and finally `initData`. The status
 * bar styling chosen on the first run is stored in the static `StatusBarUtils.mode`, so later
 * activities reuse it without probing again. `onDestroy` tells the presenter to clean up.
 */
package com.aldenex.ac.remote.control.air.conditioner.mvp.ui;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.aldenex.ac.remote.control.air.conditioner.ActivityLifecycleHook;
import com.aldenex.ac.remote.control.air.conditioner.BasePresenter;
import com.aldenex.ac.remote.control.air.conditioner.BaseView;
import com.aldenex.ac.remote.control.air.conditioner.StatusBarUtils;

import java.lang.ref.WeakReference;

/**
 * 当新建的Activity都继承自这个BaseActivity时，可以获得如下能力：
 *  1. Activity页面创建的时候，自动创建出VB、P层对象，并按照规则进行绑定，初始化VB
 *  2. 重写了沉浸式状态栏的设置
 */
public abstract class BaseActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView, ActivityLifecycleHook {
  /**
   * Null until `onCreate` assigns it from `createBinding`, so subclasses can rely on it only from
   * `initView` onward.
   */
  public VB binding;
  /**
   * May be null when `createPresenter` returns null; both `onCreate` and `onDestroy` check for
   * that.
   */
  public P presenter;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 设置界面沉浸式
    StatusBarUtils.init(this);

    // 跳过型号为 zte c2016 的设备
    boolean not_special = !(Build.MODEL != null && Build.MODEL.toLowerCase().contains("zte c2016"));
    if (not_special) {
      // 0 means no styling has worked yet, 1 is Flyme, 2 is Miui and 3 is the default styling.
      int type = StatusBarUtils.mode;
      if (type != 0) {
        if (type == 1) {
          StatusBarUtils.setFlyme(getWindow());
        } else if (type == 2) {
          StatusBarUtils.setMiui(getWindow());
        } else if (type == 3) {
          StatusBarUtils.setDefault(getWindow());
        }
      } else {// The first run
        int version = Build.VERSION.SDK_INT;
        // Flyme is tried first only for ROM names v5 to v8, or v9 below API 23.
        boolean prefer = ("v9".equals(StatusBarUtils.romName) && version < Build.VERSION_CODES.M) ||
            ("v5".equals(StatusBarUtils.romName)) ||
            ("v6".equals(StatusBarUtils.romName)) ||
            ("v7".equals(StatusBarUtils.romName)) ||
            ("v8".equals(StatusBarUtils.romName));
        // Each method is tried in turn until one reports success. If none applies below API 23,
        // mode stays 0 and the next activity probes again.
        if (prefer && StatusBarUtils.setFlyme(getWindow())) {
          StatusBarUtils.mode = 1;
        } else if (StatusBarUtils.setMiui(getWindow())) {
          StatusBarUtils.mode = 2;
        } else if (version >= Build.VERSION_CODES.M) {
          StatusBarUtils.setDefault(getWindow());
          StatusBarUtils.mode = 3;
        }
      }
    }

    // 设置界面依赖的VB层
    binding = createBinding();
    // `createBinding` must return a non-null binding, or `getRoot` throws here.
    setContentView(getBinding().getRoot());

    // 设置界面依赖的P层。P层持有V层的弱引用
    presenter = createPresenter();
    // Weak, so the presenter does not keep a destroyed activity alive.
    if (presenter != null)
      presenter.view = new WeakReference<>(this);

    // Views are set up before data loading, so `initData` may write into them.
    initView();   // 初始化界面
    initData();   // 初始化数据
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null)
      presenter.destroy();  // 清理P层
  }

  public abstract VB createBinding();   // 创建VB层对象

  public abstract P createPresenter();  // 创建P层对象

  public abstract void initView();      // 初始化界面

  public abstract void initData();      // 初始化数据

  public final VB getBinding() {
    return binding;
  }
}
