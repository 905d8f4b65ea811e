package anet.channel.horserace;

import anet.channel.util.ALog;
import anet.channel.util.AppLifecycle;

import app.monitor.StringDecoder;

final class BackgroundListener implements AppLifecycle.AppLifecycleListener {

    BackgroundListener(){}

    @Override
    public void forground() {}

    @Override
    public void background() {
        ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), null);
        HorseRaceManager.lock.lock();
        try {
            HorseRaceManager.backgroundCondition.signal();
        } finally {
            HorseRaceManager.lock.unlock();
        }
    }
}
