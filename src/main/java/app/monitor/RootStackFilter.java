package app.monitor;

import android.util.Log;

import com.colibrow.daltedex.monitorcompat2.loopermonitor.LooperMonitor;

import java.util.LinkedList;

/**
 * 比较两次采样的堆栈，从栈底开始查找公共的应用内调用节点
 */

class RootStackFilter extends BaseRecord implements LooperStackTracker.LagSink {

    private boolean matched;

    /* package */ RootStackFilter(LooperStackTracker.MethodResolver callback,String eventName) {
        super(callback,eventName);
    }

    @Override
    public LooperMonitor.LAG_TYPE getLagType() {
        return LooperMonitor.LAG_TYPE.ROOT;
    }

    @Override
    public String getLabel() {
        return StringDecoder.decode("");
    }

    @Override
    public void onReset() {
        matched = false;
    }

    @Override
    public StackTraceElement[] mergeStacks(StackTraceElement[] current, StackTraceElement[] target) {
        if(null==current||null==target){
            return null;
        }
        LinkedList<StackTraceElement> ret = new LinkedList<StackTraceElement>();
        boolean foundCommonRoot = false;
        do {
            if(null!=target){
                int minCount = Math.min(target.length,current.length);
                for(int i=0;i<minCount;i++){
                    StackTraceElement pE = target[target.length-i-1];
                    StackTraceElement cE = current[current.length-i-1];
                    if(isInApp(pE)&&isInApp(cE)){
                        if(LooperStackTracker.isSameMethod(pE,cE)){
                            ret.addFirst(pE);
                            //找到公共节点后续不用循环
                            matched = true;
                            foundCommonRoot = true;
                            if (MonitorManager2.getInstance().isEnabled()) {
                                Log.i(StringDecoder.decode(""),
                                        String.format(StringDecoder.decode(""),
                                                pE.getClass(), pE.getMethodName()));
                            }
                            break;
                        }
                        //两帧都是应用内代码但方法不同，退出循环
                        break;
                    }else if (pE.equals(cE)){
                        //相同的帧，继续向栈顶比较
                        ret.addFirst(pE);
                    }else{
                        break;
                    }
                }
            }
        } while (false);
        if(matched&&foundCommonRoot&&ret.size()>=2){
            StackTraceElement pE = ret.get(0);
            StackTraceElement cE = ret.get(1);
            if ((!isInApp(pE) || isInApp(cE)) && MonitorManager2.getInstance().isEnabled()) {
                Log.i(StringDecoder.decode(""), String.format(StringDecoder.decode(""),
                        LooperStackTracker.formatElement(pE),
                        LooperStackTracker.formatElement(cE)));
            }
            return ret.toArray(new StackTraceElement[0]);
        }
        return null;
    }

    @Override
    public String formatStack(StackTraceElement[] stack) {
        String headPart = "";
        if(null!=stack&&stack.length>=2){
            StackTraceElement h = stack[0];
            StackTraceElement t = stack[1];
            String threadInfo = String.format(StringDecoder.decode(""),
                    h.getClassName().replace(name,""), h.getMethodName(), LooperStackTracker.formatElement(t));
            headPart = threadInfo;
        }
        return headPart;
    }

    private boolean isInApp(StackTraceElement e) {
        return callback.resolveMethodType(e) == LooperMonitor.METHOD_TYPE.INAPP;
    }
}
