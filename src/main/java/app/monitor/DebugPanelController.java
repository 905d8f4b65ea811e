package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.TypeCastException;

public final class DebugPanelController {
    private List<? extends DebugItem<?>> items;
    private ViewGroup container;
    private View controlView;
    private final WindowManager windowManager;
    private final OverlayServiceConnector.ConnectOptions config;
    private final Context context;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 构造函数
     *
     * @param context 应用程序上下文
     * @param config  调试视图配置
     */
    public DebugPanelController(Context context,
                                OverlayServiceConnector.ConnectOptions config) {
        super();
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(config, StringDecoder.decode(""));

        this.context = context;
        this.config = config;
        Object systemService = this.context.getSystemService(StringDecoder.decode(""));
        if (systemService == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        }
        this.windowManager = (WindowManager) systemService;
    }

    private final int getWindowType() {
        return Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : (Build.VERSION.SDK_INT >= 25 ? WindowManager.LayoutParams.TYPE_SYSTEM_ALERT : WindowManager.LayoutParams.TYPE_TOAST);
    }

    /**
     * 设置要显示的调试项
     *
     * @param items 调试项列表
     */
    public final void setItems(List<? extends DebugItem<?>> items) {
        Intrinsics.checkParameterIsNotNull(items, StringDecoder.decode(""));
        this.items = items;
    }

    public final List<DebugItem<?>> getItems() {
        return (List<DebugItem<?>>) (Object) this.items;
    }

    /**
     * 显示调试视图
     */
    public final void show() {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                if (container == null) {
                    container = createContainerOf(DebugPanelController.this);
                }
                if (items == null) {
                    Intrinsics.throwNpe();
                }
                for (DebugItem item : items) {
                    View itemView = item.createView(container);
                    if ((itemView == null || itemView.getParent() == null) && container != null) {
                        container.addView(itemView);
                    }

                    int width = dpToPx(context, config.getPanelWidth());
                    WindowManager.LayoutParams params = getPanelParams(DebugPanelController.this, width);
                    // 容器只能添加到窗口一次
                    if (container.getParent() == null) {
                        windowManager.addView(container, params);
                    }
                }

                afterItemsShown(DebugPanelController.this);
            }
        });
    }

    /**
     * 隐藏调试视图
     */
    public final void hide() {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                if (container != null) {
                    windowManager.removeView(container);
                    container = null;
                }
                if (controlView != null) {
                    windowManager.removeView(controlView);
                    controlView = null;
                }
            }
        });
    }

    public static final void afterItemsShown(DebugPanelController controller) {
        controller.addControlView();
    }

    private final void addControlView() {
        controlView = new View(context);
        if (controlView == null) {
            Intrinsics.throwNpe();
        }
        controlView.setBackgroundColor(config.getBackgroundColor());
        int controlViewSize = dpToPx(context, 18F);
        windowManager.addView(controlView, createControlParams(controlViewSize, controlViewSize));
        if (controlView == null) {
            Intrinsics.throwNpe();
        }
        controlView.setOnClickListener(new PanelClickListener(this));
        if (controlView == null) {
            Intrinsics.throwNpe();
        }
        controlView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                if (container != null) {
                    if (container == null) {
                        Intrinsics.throwNpe();
                    }
                    if (container.getVisibility() == View.GONE) {
                        if (container == null) {
                            Intrinsics.throwNpe();
                        }
                        container.setVisibility(View.VISIBLE);
                        if (items == null) {
                            Intrinsics.throwNpe();
                        }
                        for (DebugItem item : items) {
                            item.attach();
                        }
                    } else {
                        if (container == null) {
                            Intrinsics.throwNpe();
                        }
                        container.setVisibility(View.GONE);
                        if (items == null) {
                            Intrinsics.throwNpe();
                        }
                        for (DebugItem item : items) {
                            item.detach();
                        }
                    }
                }
                return true;
            }
        });
    }

    private final ViewGroup createContainer() {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        if (config.getBackgroundColor() != 0) {
            container.setBackgroundColor(config.getBackgroundColor());
        }
        return container;
    }

    private final WindowManager.LayoutParams createPanelParams(int width) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = getWindowType();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.END | Gravity.TOP;
        return params;
    }

    private final WindowManager.LayoutParams createControlParams(int width, int height) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = width;
        params.height = height;
        params.type = getWindowType();
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.BOTTOM | Gravity.START;
        return params;
    }

    public final int dpToPx(Context context, float value) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, StringDecoder.decode(""));
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.density;
        return (int) (value * density + 0.5f);
    }

    public static final ViewGroup createContainerOf(DebugPanelController controller) {
        return controller.createContainer();
    }

    public static final WindowManager.LayoutParams getPanelParams(DebugPanelController controller,
                                                                  int width) {
        return controller.createPanelParams(width);
    }

    public static final Context getContext(DebugPanelController param) {
        return param.context;
    }

    public static final OverlayServiceConnector.ConnectOptions getConfig(DebugPanelController param) {
        return param.config;
    }

    public static final ViewGroup getContainer(DebugPanelController param) {
        return param.container;
    }

    public static final void setContainer(DebugPanelController param, ViewGroup viewGroup) {
        param.container = viewGroup;
    }

    public static final List getItemList(DebugPanelController param) {
        return param.items;
    }

    public static final WindowManager getWindowManager(DebugPanelController param) {
        return param.windowManager;
    }

    public static final View getControlView(DebugPanelController param) {
        return param.controlView;
    }

    public static final void setControlView(DebugPanelController param, View view) {
        param.controlView = view;
    }
}
