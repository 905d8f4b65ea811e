package anet.channel.horserace;

import anet.channel.AwcnConfig;
import anet.channel.strategy.IStrategyListener;
import anet.channel.strategy.StrategyModels;
import anet.channel.util.ALog;

import app.monitor.StringDecoder;

final class StrategyUpdateListener implements IStrategyListener {

    StrategyUpdateListener(){}

    @Override
    public void onStrategyUpdated(StrategyModels.StrategyUpdate result) {
        ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), null);
        if (!AwcnConfig.isHorseRaceEnable()) {
            return;
        }
        if (result.hosts != null && result.hosts.length != 0) {
            if (HorseRaceManager.workerThread == null) {
                HorseRaceManager.workerThread = new Thread(HorseRaceManager.workerTask);
                HorseRaceManager.workerThread.setName(StringDecoder.decode(""));
                HorseRaceManager.workerThread.start();
                ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), null);
            }
            synchronized (HorseRaceManager.pendingTasks) {
                for (int i = 0; i < result.hosts.length; i++) {
                    StrategyModels.HostStrategy task = result.hosts[i];
                    HorseRaceManager.pendingTasks.put(task.host, task);
                }
            }
            HorseRaceManager.lock.lock();
            try {
                HorseRaceManager.updateCondition.signal();
            } finally {
                HorseRaceManager.lock.unlock();
            }
        }
    }
}
