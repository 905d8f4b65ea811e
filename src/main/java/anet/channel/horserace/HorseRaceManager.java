package anet.channel.horserace;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.appmonitor.AppMonitor;
import anet.channel.entity.ConnType;
import anet.channel.entity.SessionInfo;
import anet.channel.request.Request;
import anet.channel.session.SessionConnector;
import anet.channel.session.TnetSpdySession;
import anet.channel.statist.HorseRaceStat;
import anet.channel.strategy.ConnProtocol;
import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.StrategyCenter;
import anet.channel.strategy.StrategyModels;
import anet.channel.util.ALog;
import anet.channel.util.AppLifecycle;
import anet.channel.util.HttpUrl;
import anet.channel.util.SslSocketFactory;

import app.monitor.StringDecoder;

import java.io.IOException;
import java.net.Socket;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class HorseRaceManager {

    static final TreeMap<String, StrategyModels.HostStrategy> pendingTasks = new TreeMap();
    private static final AtomicInteger sequence = new AtomicInteger(1);
    static final ReentrantLock lock = new ReentrantLock();
    static final Condition backgroundCondition = lock.newCondition();
    static final Condition updateCondition = lock.newCondition();
    static volatile Thread workerThread = null;
    static final Runnable workerTask = new RaceWorker();

    public static void init() {
        ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), null);
        StrategyCenter.getInstance().registerListener(new StrategyUpdateListener());
        AppLifecycle.registerLifecycleListener(new BackgroundListener());
    }

    static void raceAll(StrategyModels.HostStrategy strategy) {
        if (strategy.endpoints != null && strategy.endpoints.length != 0) {
            String host = strategy.host;
            for (int i = 0; i < strategy.endpoints.length; i++) {
                StrategyModels.Endpoint endpoint = strategy.endpoints[i];
                String protocol = endpoint.config.protocol;
                // pick the race kind from the endpoint's protocol
                if (protocol.equalsIgnoreCase(StringDecoder.decode(""))
                        || protocol.equalsIgnoreCase(StringDecoder.decode(""))) {
                    raceHttp(host, endpoint);
                } else if (protocol.equalsIgnoreCase(StringDecoder.decode(""))
                        || protocol.equalsIgnoreCase(StringDecoder.decode(""))
                        || protocol.equalsIgnoreCase(StringDecoder.decode(""))) {
                    raceSpdy(host, endpoint);
                } else if (protocol.equalsIgnoreCase(StringDecoder.decode(""))) {
                    raceSocket(host, endpoint);
                }
            }
        }
    }

    private static void raceHttp(String host, StrategyModels.Endpoint endpoint) {
        HttpUrl url = HttpUrl.parse(new StringBuilder(endpoint.config.protocol).append(StringDecoder.decode("")).append(host).append(endpoint.path).toString());
        if (url == null) {
            return;
        }
        ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), null, StringDecoder.decode(""), url);
        final Request request = new Request.Builder().setUrl(url).addHeader(StringDecoder.decode(""), StringDecoder.decode("")).setConnectTimeout(endpoint.config.connectTimeout).setReadTimeout(endpoint.config.readTimeout).setRedirectEnable(false).setSslSocketFactory(new SslSocketFactory(host)).setSeq(StringDecoder.decode("") + sequence.getAndIncrement()).build();
        request.setDnsOptimize(endpoint.ip, endpoint.config.port);

        long start = System.currentTimeMillis();
        SessionConnector.ConnectResult result = SessionConnector.connect(request, null);
        long connTime = System.currentTimeMillis() - start;
        HorseRaceStat stat = new HorseRaceStat(host, endpoint);
        stat.connTime = connTime;
        if (result.code <= 0) {
            stat.connErrorCode = result.code;
        } else {
            stat.connRet = 1;
            stat.reqRet = result.code == 200 ? 1 : 0;
            stat.reqErrorCode = result.code;
            stat.reqTime = stat.connTime;
        }
        AppMonitor.getInstance().commitStat(stat);
    }

    private static void raceSpdy(String host, StrategyModels.Endpoint endpoint) {
        ConnProtocol connProtocol = ConnProtocol.valueOf(endpoint.config);
        final ConnType connType = ConnType.valueOf(connProtocol);
        if (connType == null) {
            return;
        }
        ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), null, StringDecoder.decode(""), host, StringDecoder.decode(""), endpoint.ip, StringDecoder.decode(""), endpoint.config.port, StringDecoder.decode(""), connProtocol);

        final String seq = StringDecoder.decode("") + sequence.getAndIncrement();
        SessionInfo info = new SessionInfo(new StringBuilder().append(StringDecoder.decode(connType.isSSL() ? "" : "")).append(host).toString(), seq, createStrategy(connProtocol, endpoint));
        TnetSpdySession session = new TnetSpdySession(GlobalAppRuntimeInfo.getContext(), info);
        final HorseRaceStat stat = new HorseRaceStat(host, endpoint);
        final long start = System.currentTimeMillis();
        session.registerEventcb(257, new RaceEventCallback(stat, start, seq, endpoint, session));

        session.connect();
        // wait for the callbacks to finish the stat, 10 seconds when no connect timeout is set
        synchronized (stat) {
            try {
                stat.wait(endpoint.config.connectTimeout == 0 ? 10000 : endpoint.config.connectTimeout);
                if (stat.connTime == 0) {
                    stat.connTime = System.currentTimeMillis() - start;
                }
                AppMonitor.getInstance().commitStat(stat);
            } catch (InterruptedException ignore) {
            }
        }
        session.close(false);
    }

    private static IConnStrategy createStrategy(final ConnProtocol protocol, final StrategyModels.Endpoint endpoint) {
        return new ProtocolStrategy(endpoint, protocol);
    }

    private static void raceSocket(String host, StrategyModels.Endpoint endpoint) {
        String seq = StringDecoder.decode("") + sequence.getAndIncrement();
        ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), seq, StringDecoder.decode(""), endpoint.ip, StringDecoder.decode(""), Integer.valueOf(endpoint.config.port));
        HorseRaceStat stat = new HorseRaceStat(host, endpoint);
        long start = System.currentTimeMillis();
        try {
            Socket socket = new Socket(endpoint.ip, endpoint.config.port);
            socket.setSoTimeout(endpoint.config.connectTimeout == 0 ? 10000 : endpoint.config.connectTimeout);
            ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), seq);
            stat.connRet = 1;
            stat.connTime = System.currentTimeMillis() - start;
            socket.close();
        } catch (IOException e) {
            stat.connTime = System.currentTimeMillis() - start;
            stat.connErrorCode = -404;
        }
        AppMonitor.getInstance().commitStat(stat);
    }

}
