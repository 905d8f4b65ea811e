package anet.channel.a;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.flow.FlowStat;
import anet.channel.flow.INetworkAnalysis;
import anet.channel.util.ALog;

import com.taobao.analysis.FlowCenter;

import app.monitor.StringDecoder;

public class a implements INetworkAnalysis {
    private boolean a;

    public a() {
        try {
            Class.forName(StringDecoder.decode(""));
            a = true;
        } catch (Exception e) {
            a = false;
            ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), null);
        }
    }

    @Override
    public void commitFlow(FlowStat stat) {
        if (a) {
            FlowCenter.getInstance().commitFlow(GlobalAppRuntimeInfo.getContext(), stat.refer, stat.protocoltype, stat.req_identifier, stat.upstream, stat.downstream);
        }
    }
}
