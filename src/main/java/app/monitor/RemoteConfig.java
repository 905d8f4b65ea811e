package app.monitor;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class RemoteConfig {
    private static volatile RemoteConfig instance;

    private static final String POLICIES_TAG = StringDecoder.decode("");
    private static final String POLICY_TAG = StringDecoder.decode("");
    private static final String KEY_ATTR = StringDecoder.decode("");
    private static final String MAX_AGE_ATTR = StringDecoder.decode("");
    private static final String TTL_ATTR = StringDecoder.decode("");
    private static final String ENABLED_ATTR = StringDecoder.decode("");
    private static final String PRIORITY_ATTR = StringDecoder.decode("");

    private static final String RULES_TAG = StringDecoder.decode("");
    private static final String RULE_TAG = StringDecoder.decode("");
    private static final String PATTERN_ATTR = StringDecoder.decode("");
    private static final String LIMIT_ATTR = StringDecoder.decode("");
    private static final String VALUE_ATTR = StringDecoder.decode("");

    private static final String DEFAULT_KEY = StringDecoder.decode("");
    private Map<String, Policy> policies;
    private ArrayList<Pair<String, Rule>> rules;
    private CacheEnvironment environment;

    static class Policy {
        String key;
        long maxAge;
        long ttl;
        boolean enabled;
        long priority;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            builder.append(key);
            builder.append(StringDecoder.decode(""));
            builder.append(maxAge / (1000 * 60));
            builder.append(StringDecoder.decode(""));
            builder.append(ttl / (1000 * 60));
            builder.append(StringDecoder.decode(""));
            builder.append(enabled);
            builder.append(StringDecoder.decode(""));
            builder.append(priority);
            return builder.toString();
        }
    }

    static class Rule {
        String pattern;
        int limit;
        String value;
    }

    private RemoteConfig(CacheEnvironment env) {
        environment = env;
    }

    static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig(StatsReporter.environment);
                    instance.reload();
                }
            }
        }
        return instance;
    }

    private boolean loadConfig(CacheEnvironment t) {
        InputStream inputStream = null;
        boolean hasContent = false, parseSuccess = false;
        try {
            // Inline content wins; otherwise the stored file, falling back to the bundled asset
            String rawConfig = t.getConfigContent();
            if (!TextUtils.isEmpty(rawConfig)) {
                inputStream = new ByteArrayInputStream(rawConfig.getBytes(StringDecoder.decode("")));
                hasContent = true;
            } else {
                String assetName = t.getConfigFileName();
                File file = t.getContext().getFileStreamPath(assetName);
                hasContent = file.length() != 0;
                if (file.exists()) {
                    inputStream = new FileInputStream(file);
                    if (StatsReporter.isLogging()) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + inputStream);
                    }
                } else {
                    inputStream = t.getContext().getAssets().open(assetName);
                    if (StatsReporter.isLogging()) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + inputStream);
                    }
                }
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new InputStreamReader(inputStream));
            parseSuccess = parseConfig(parser);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    hasContent = false;
                }
            }
        }
        return hasContent && policies.containsKey(DEFAULT_KEY) && parseSuccess;
    }

    private boolean parseConfig(XmlPullParser parser) {
        boolean hasReachedEnd = false, parsePolicies = true, parseRules = true;
        while (true) {
            try {
                int eventType = parser.next();
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    if (StatsReporter.isLogging()) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + parser.getName());
                    }
                    if (POLICIES_TAG.equals(parser.getName())) {
                        parsePolicies = parsePolicies(parser);
                    } else if (RULES_TAG.equals(parser.getName())) {
                        parseRules = parseRules(parser);
                    }
                }

                if (eventType == XmlPullParser.END_DOCUMENT) {
                    hasReachedEnd = true;
                    break;
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                break;
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
        return hasReachedEnd && parsePolicies && parseRules;
    }

    private boolean parsePolicies(XmlPullParser parser) {
        boolean parsingSuccess = true;
        int eventType = 0;
        do {
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                parsingSuccess = false;
            } catch (IOException e) {
                e.printStackTrace();
                parsingSuccess = false;
            }
            if (eventType == XmlPullParser.START_TAG) {
                if (POLICY_TAG.equals(parser.getName())) {
                    Policy policy = new Policy();
                    policy.key = parser.getAttributeValue(null, KEY_ATTR);
                    policy.maxAge = Integer.parseInt(parser.getAttributeValue(null, MAX_AGE_ATTR)) * 60000L;
                    policy.ttl = Integer.parseInt(parser.getAttributeValue(null, TTL_ATTR)) * 60000L;
                    policy.enabled = Boolean.parseBoolean(parser.getAttributeValue(null, ENABLED_ATTR));
                    String attr = parser.getAttributeValue(null, PRIORITY_ATTR);
                    policy.priority = (attr == null ? -1 : Integer.parseInt(attr));
                    policies.put(policy.key, policy);
                    if (StatsReporter.isLogging()) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + policy.key);
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + policy.maxAge);
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + policy.ttl);
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + policy.enabled);
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + policy.priority);
                    }
                }
            }
        } while (eventType != XmlPullParser.END_TAG || !POLICIES_TAG.equals(parser.getName()));
        return parsingSuccess;
    }

    private boolean parseRules(XmlPullParser parser) {
        int eventType = 0;
        boolean parseSuccess = true;
        do {
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                parseSuccess = false;
            } catch (IOException e) {
                e.printStackTrace();
                parseSuccess = false;
            }
            if (eventType == XmlPullParser.START_TAG) {
                if (RULE_TAG.equals(parser.getName())) {
                    Rule rule = new Rule();
                    rule.pattern = parser.getAttributeValue(null, PATTERN_ATTR);
                    rule.limit = parser.getAttributeValue(null, LIMIT_ATTR) == null ?
                            100 : Integer.parseInt(parser.getAttributeValue(null, LIMIT_ATTR));
                    rule.value = parser.getAttributeValue(null, VALUE_ATTR);
                    if (rule.value == null) {
                        rule.value = DEFAULT_KEY;
                    }
                    Pair<String, Rule> p = new Pair<>(rule.pattern, rule);
                    rules.add(p);
                    if (StatsReporter.isLogging()) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + rule.pattern);
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + rule.limit);
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + rule.value);
                    }
                }
            }
        } while (eventType != XmlPullParser.END_TAG || !RULES_TAG.equals(parser.getName()));
        return parseSuccess;
    }

    int getLimitFor(String name) {
        Rule result = null;
        for (Pair<String, Rule> r : rules) {
            if (Pattern.matches(r.first, name)) {
                result = r.second;
                break;
            }
        }
        return result == null ? 100 : result.limit;
    }

    Policy getPolicy(String key) {
        Policy policy = policies.get(key);
        if (policy != null) return policy;
        return policies.get(DEFAULT_KEY);
    }

    String getRuleValue(String name) {
        Rule result = null;
        for (Pair<String, Rule> r : rules) {
            if (Pattern.matches(r.first, name)) {
                result = r.second;
                break;
            }
        }
        return result == null ? DEFAULT_KEY : result.value;
    }

    boolean reload() {
        if (StatsReporter.isLogging()) {
            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        policies = new HashMap<>();
        rules = new ArrayList<>();
        return loadConfig(environment);
    }

}
