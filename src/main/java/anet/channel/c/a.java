package anet.channel.c;

import android.text.TextUtils;

import anet.channel.AwcnConfig;
import anet.channel.strategy.c;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;

import com.taobao.orange.OrangeConfig;

import app.monitor.ConfigLifecycle;
import app.monitor.ConfigSwitches;
import app.monitor.StringDecoder;

/**
 * 远程配置监控，起调 -> 注册 -> 远程配置变更 -> 响应
 */
public class a implements ConfigLifecycle {
    private static boolean a_4;

    static {
        try {
            Class.forName(StringDecoder.decode(""));
            a_4 = true;
        } catch (Exception e) {
            a_4 = false;
        }
    }

    @Override
    public void register() {
        // 监听orange配置变更
        if (!a_4) {
            ALog.w(StringDecoder.decode(""), StringDecoder.decode(""), null);
            return;
        }
        try {
            OrangeConfig.getInstance().registerListener(new String[] { StringDecoder.decode("") }, new b(this));
            getConfig(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
            ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), null, e, new Object[0]);
        }
    }

    @Override
    public void unRegister() {
        if (!a_4) {
            ALog.w(StringDecoder.decode(""), StringDecoder.decode(""), null);
            return;
        }
        OrangeConfig.getInstance().unregisterListener(new String[] { StringDecoder.decode("") });
    }

    public String getConfig(String... args) {
        if (!a_4) {
            ALog.w(StringDecoder.decode(""), StringDecoder.decode(""), null);
            return null;
        }
        try {
            return OrangeConfig.getInstance().getConfig(args[0], args[1], args[2]);
        } catch (Exception e) {
            ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), null, e, new Object[0]);
        }
        return null;
    }

    public void onConfigUpdate(String namespace) {
        if (StringDecoder.decode("").equals(namespace)) {
            ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), null, StringDecoder.decode(""), namespace);
            {
                try {
                    c.a.a.a(Boolean.valueOf(getConfig(namespace,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""))));
                } catch (Exception e) {
                    // ignore
                }
            }
            try {
                ConfigSwitches.setValue(Boolean.valueOf(getConfig(namespace,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""))));
            } catch (Exception e) {
                // ignore
            }
            try {
                ConfigSwitches.setLevelEnabled(Boolean.valueOf(getConfig(namespace,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""))));
            } catch (Exception e) {
                // ignore
            }
            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                if (value != null) {
                    ConfigSwitches.setLongValue(Long.valueOf(value));
                }
            } catch (Exception e) {
                // ignore
            }
            try {
                AwcnConfig.setHttpsSniEnable(Boolean.valueOf(getConfig(namespace,
                        StringDecoder.decode(""),
                        StringDecoder.decode("")))
                );
            } catch (Exception e) {
                // ignore
            }
            //后台建立accs开关
            try {
                AwcnConfig.setAccsSessionCreateForbiddenInBg(Boolean.valueOf(getConfig(namespace,
                        StringDecoder.decode(""),
                        StringDecoder.decode("")))
                );
            } catch (Exception e) {
                // ignore
            }
            try {
                ConfigSwitches.setIntValue(Integer.valueOf(getConfig(namespace,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""))));
            } catch (Exception e) {
                // ignore
            }
            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(value)) {
                    ConfigSwitches.setTagEnabled(Boolean.valueOf(value));
                }
            } catch (Exception e) {
                // ignore
            }
            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                ConfigSwitches.setStringValue(value);
            } catch (Exception e) {
                // ignore
            }
            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(value)) {
                    ConfigSwitches.setLevelName(value);
                }
            } catch (Exception e) {
                // ignore
            }
            try {
                AwcnConfig.setHorseRaceEnable(Boolean.valueOf(getConfig(namespace,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""))));
            } catch (Exception e) {
                // ignore
            }

            //tnet header cache
            try {
                AwcnConfig.setTnetHeaderCacheEnable(Boolean.valueOf(getConfig(namespace,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""))));
            } catch (Exception e) {
                // ignore
            }
            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(value)) {
                    AwcnConfig.setQuicEnable(Boolean.valueOf(value));
                }
            } catch (Exception e) {
                // ignore
            }
            try {
                ConfigSwitches.setToggle(Boolean.valueOf(getConfig(namespace,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""))));
            } catch (Exception e) {
                // ignore
            }
            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(value)) {
                    ConfigSwitches.setFlag(Boolean.valueOf(value));
                }
            } catch (Exception e) {
                // ignore
            }
            try {
                String v = getConfig(namespace, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(v)) {
                    int value = Integer.valueOf(v);
                    ConfigSwitches.setLevel(value < 0 ? 0 : value);
                }
            } catch (Exception e) {
                // ignore
            }

            //线程池核心线程数
            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(value)) {
                    ThreadPoolExecutorFactory.setNormalExecutorPoolSize(Integer.valueOf(value));
                }
            } catch (Exception e) {
                // ignore
            }

            //闲置自动关闭session
            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(value)) {
                    AwcnConfig.setIdleSessionCloseEnable(Boolean.valueOf(value));
                }
            } catch (Exception e) {
                // ignore
            }

            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(value)) {
                    ConfigSwitches.setTag(value);
                }
            } catch (Exception e) {
                // ignore
            }

            //预设session
            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(value)) {
                    AwcnConfig.registerPresetSessions(value);
                }
            } catch (Exception e) {
                // ignore
            }

            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(value)) {
                    AwcnConfig.setIpv6BlackListEnable(Boolean.valueOf(value));
                }
            } catch (Exception e) {
                // ignore
            }
            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(value)) {
                    AwcnConfig.setIpv6BlackListTtl(Long.valueOf(value));
                }
            } catch (Exception e) {
                // ignore
            }

            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(value)) {
                    ConfigSwitches.setToggleValue(value);
                }
            } catch (Exception e) {
                // ignore
            }

            try {
                String value = getConfig(namespace, StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(value)) {
                    ConfigSwitches.setSwitch(Boolean.valueOf(value));
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
