package app.monitor;

import android.view.View;

import com.ju.cai.calendar.cn.fragments.WifiFragment.ItemClickAspect;

public class WifiItemClickAction extends BaseTask
{
    public WifiItemClickAction(Object[] arr)
    {
        super(arr);
    }

    @Override
    public Object run(Object[] arr)
    {
        Object[] state = this.state;
        ItemClickAspect.onClick((ItemClickAspect) state[0], (View) state[1], (AdviceJoinPoint) state[2]);
        return null;
    }
}
