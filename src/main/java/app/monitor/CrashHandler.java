package app.monitor;

import com.daltedex.usage.UsageOutOfMemoryError;

import java.io.IOException;

class CrashHandler implements Thread.UncaughtExceptionHandler {

    interface Callback2{
        void onCrashReported(boolean b, String s, Throwable t);
    }

    private Thread.UncaughtExceptionHandler defaultHandler;
    private String processId;
    private Callback2 callback;

    CrashHandler(String id, Thread t){
        processId = id;
        defaultHandler = t.getUncaughtExceptionHandler();
    }

    void setCallback(Callback2 callback){
        this.callback = callback;
    }

    private void reportToCallback(boolean b, String s, Throwable t){
        if (callback != null){
            callback.onCrashReported(b, s, t);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (e instanceof UsageOutOfMemoryError){
            boolean bl = false;
            try{
                Process process = Runtime.getRuntime().exec(StringDecoder.decode("RV1BG0MS") + processId);
                int res = process.waitFor();
                bl = res == 0;
            }catch (IOException ie){
                ie.printStackTrace();
            } catch (InterruptedException ie){
                ie.printStackTrace();
            }finally {
                // The default handler only runs when the command did not succeed
                reportToCallback(bl, "", e);
                if (defaultHandler != null && !bl){
                    defaultHandler.uncaughtException(t, e);
                }
            }
        } else {
            if (defaultHandler != null){
                defaultHandler.uncaughtException(t, e);
            }
        }
    }

}
