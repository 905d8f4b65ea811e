package anet.channel.horserace;

import anet.channel.AwcnConfig;
import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.strategy.StrategyModels;
import anet.channel.util.ALog;

import app.monitor.StringDecoder;

import java.util.Map;

final class RaceWorker implements  Runnable {

    RaceWorker(){}

    @Override
    public void run() {
        ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), null);
        while (true) {
            try {
                HorseRaceManager.lock.lock();
                if (!GlobalAppRuntimeInfo.isAppBackground()) {
                    HorseRaceManager.backgroundCondition.await();
                }
                if (HorseRaceManager.pendingTasks.isEmpty()) {
                    HorseRaceManager.updateCondition.await();
                }
            } catch (Exception e) {
            } finally {
                HorseRaceManager.lock.unlock();
            }

            while (GlobalAppRuntimeInfo.isAppBackground()) {
                Map.Entry<String, StrategyModels.HostStrategy> entry = null;
                synchronized (HorseRaceManager.pendingTasks) {
                    if (!AwcnConfig.isHorseRaceEnable()) {
                        HorseRaceManager.pendingTasks.clear();
                    } else {
                        entry = HorseRaceManager.pendingTasks.pollFirstEntry();
                    }
                }
                if (entry == null) {
                    break;
                }
                try {
                    HorseRaceManager.raceAll(entry.getValue());
                } catch (Exception e) {
                    ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), null, e);
                }
            }
        }
    }
}
