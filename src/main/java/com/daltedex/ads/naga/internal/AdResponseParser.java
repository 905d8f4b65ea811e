package com.daltedex.ads.naga.internal;

import android.os.SystemClock;
import android.text.TextUtils;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdResponseParser
{
    public AdRequest source;
    public AdResponseParser( AdRequest source )
    {
        this.source = source;
    }
    public MediaConfig parse( String json ) throws JSONException
    {
        MediaConfig config = new MediaConfig();
        config.callback = source;
        config.label = json;
        JSONObject rjson = new JSONObject( json );
        config.code = rjson.optInt( StringDecoder.decode( "" ) );
        config.ratio = rjson.optDouble( StringDecoder.decode( "" ) );
        config.title = rjson.optString( StringDecoder.decode( "" ) );
        config.url = rjson.optString( StringDecoder.decode( "" ) );
        JSONObject sjson = rjson.optJSONObject( StringDecoder.decode( "" ) );
        if( sjson != null )
        {
            String settingsText = sjson.toString();
            LayoutSpec settings = new LayoutSpec();
            JSONObject settingsJson = new JSONObject( settingsText );
            settings.widthDp = settingsJson.optInt( StringDecoder.decode( "" ), -1 );
            settings.heightDp = settingsJson.optInt( StringDecoder.decode( "" ), -1 );
            settings.offsetX = settingsJson.optInt( StringDecoder.decode( "" ), -1 );
            settings.offsetY = settingsJson.optInt( StringDecoder.decode( "" ), 2 );
            if( settingsJson.has( StringDecoder.decode( "" ) ) )
            {
                settings.gravity = settingsJson.optInt( StringDecoder.decode( "" ) );
            }
            else
            {
                settings.gravity = settingsJson.optInt( StringDecoder.decode( "" ) );
            }
            config.settings = settings;
            config.timestamp = SystemClock.elapsedRealtime() + config.settings.widthDp * 1000;
        }
        JSONObject wjson = rjson.optJSONObject( StringDecoder.decode( "" ) );
        if( wjson != null )
        {
            String creativeText = wjson.toString();
            AdCreative creative = new AdCreative();
            JSONObject creativeJson = new JSONObject( creativeText );
            creative.firstInt = creativeJson.optInt( StringDecoder.decode( "" ) );
            creative.secondInt = creativeJson.optInt( StringDecoder.decode( "" ) );
            creative.firstString = creativeJson.optString( StringDecoder.decode( "" ) );
            creative.secondString = creativeJson.optString( StringDecoder.decode( "" ) );
            creative.thirdInt = creativeJson.optInt( StringDecoder.decode( "" ) );
            creative.thirdString = creativeJson.optString( StringDecoder.decode( "" ) );
            creative.fourthInt = creativeJson.optInt( StringDecoder.decode( "" ) );
            creative.fifthInt = creativeJson.optInt( StringDecoder.decode( "" ) );
            creative.fourthString = creativeJson.optString( StringDecoder.decode( "" ) );
            creative.fifthString = creativeJson.optString( StringDecoder.decode( "" ) );
            creative.sixthString = creativeJson.optString( StringDecoder.decode( "" ) );
            creative.seventhString = creativeJson.optString( StringDecoder.decode( "" ) );
            creative.eighthString = creativeJson.optString( StringDecoder.decode( "" ) );
            creative.firstFloat = ( float ) creativeJson.optDouble( StringDecoder.decode( "" ) );
            creative.ninthString = creativeJson.optString( StringDecoder.decode( "" ) );
            creative.tenthString = creativeJson.optString( StringDecoder.decode( "" ) );
            creative.sixthInt = creativeJson.optInt( StringDecoder.decode( "" ) );
            creative.seventhInt = creativeJson.optInt( StringDecoder.decode( "" ) );
            creative.eleventhString = creativeJson.optString( StringDecoder.decode( "" ) );
            creative.eighthInt = creativeJson.optInt( StringDecoder.decode( "" ) );
            creative.twelfthString = creativeJson.optString( StringDecoder.decode( "" ) );
            creative.longValue = creativeJson.optLong( StringDecoder.decode( "" ) );
            creative.thirteenthString = creativeJson.optString( StringDecoder.decode( "" ) );
            creative.ninthInt = creativeJson.optInt( StringDecoder.decode( "" ) );
            creative.tenthInt = creativeJson.optInt( StringDecoder.decode( "" ), 0);
            creative.secondFloat = ( float ) creativeJson.optDouble( StringDecoder.decode( "" ), 1.0 );

            creative.eleventhInt = creativeJson.optInt( StringDecoder.decode( "" ), 0 );
            creative.twelfthInt = creativeJson.optInt( StringDecoder.decode( "" ), 0 );
            JSONArray firstListJson = creativeJson.optJSONArray( StringDecoder.decode( "" ) );
            List list;
            if( firstListJson != null )
            {
                list = new ArrayList();
                // each call adds the string at the index and returns the next index
                for( int i = 0; i < firstListJson.length(); )
                {
                    i = AdEventLogger.addStringAndSum( firstListJson, i, list, i, 1 );
                }
                creative.firstList = list;
            }
            JSONArray secondListJson = creativeJson.optJSONArray( StringDecoder.decode( "" ) );
            if( secondListJson != null )
            {
                list = new ArrayList();
                for( int i = 0; i < secondListJson.length(); )
                {
                    i = AdEventLogger.addStringAndSum( secondListJson, i, list, i, 1 );
                }
                creative.secondList = list;
            }
            JSONArray thirdListJson = creativeJson.optJSONArray( StringDecoder.decode( "" ) );
            if( thirdListJson != null )
            {
                list = new ArrayList();
                for( int i = 0; i < thirdListJson.length(); )
                {
                    i = AdEventLogger.addStringAndSum( thirdListJson, i, list, i, 1 );
                }
                creative.thirdList = list;
            }
            JSONArray fourthListJson = creativeJson.optJSONArray( StringDecoder.decode( "" ) );
            if( fourthListJson != null )
            {
                list = new ArrayList();
                for( int i = 0; i < fourthListJson.length(); )
                {
                    i = AdEventLogger.addStringAndSum( fourthListJson, i, list, i, 1 );
                }
                creative.fourthList = list;
            }
            JSONArray fifthListJson = creativeJson.optJSONArray( StringDecoder.decode( "" ) );
            if( fifthListJson != null )
            {
                list = new ArrayList();
                for( int i = 0; i < fifthListJson.length(); )
                {
                    i = AdEventLogger.addStringAndSum( fifthListJson, i, list, i, 1 );
                }
                creative.fifthList = list;
            }
            JSONArray sixthListJson = creativeJson.optJSONArray( StringDecoder.decode( "" ) );
            if( sixthListJson != null )
            {
                list = new ArrayList();
                for( int i = 0; i < sixthListJson.length(); )
                {
                    i = AdEventLogger.addStringAndSum( sixthListJson, i, list, i, 1 );
                }
                creative.sixthList = list;
            }
            JSONArray seventhListJson = creativeJson.optJSONArray( StringDecoder.decode( "" ) );
            if( seventhListJson != null )
            {
                list = new ArrayList();
                for( int i = 0; i < seventhListJson.length(); )
                {
                    i = AdEventLogger.addStringAndSum( seventhListJson, i, list, i, 1 );
                }
                creative.seventhList = list;
            }
            JSONArray eighthListJson = creativeJson.optJSONArray( StringDecoder.decode( "" ) );
            if( eighthListJson != null )
            {
                list = new ArrayList();
                for( int i = 0; i < eighthListJson.length(); )
                {
                    i = AdEventLogger.addStringAndSum( eighthListJson, i, list, i, 1 );
                }
                creative.eighthList = list;
            }
            JSONObject linkJson = creativeJson.optJSONObject( StringDecoder.decode( "" ) );
            if( linkJson != null )
            {
                String linkText = linkJson.toString();
                AdLink link = new AdLink();
                JSONObject linkData = new JSONObject( linkText );
                link.firstString = linkData.optString( StringDecoder.decode( "" ) );
                link.secondString = linkData.optString( StringDecoder.decode( "" ) );
                JSONArray linkStrings = linkData.optJSONArray( StringDecoder.decode( "" ) );
                if( linkStrings != null )
                {
                    list = new ArrayList();
                    for( int i = 0; i < linkStrings.length(); )
                    {
                        i = AdEventLogger.addStringAndSum( linkStrings, i, list, i, 1 );
                    }
                    link.strings = list;
                }
                creative.link = link;
            }
            JSONObject playJson = creativeJson.optJSONObject( StringDecoder.decode( "" ) );
            if( playJson != null )
            {
                String playText = playJson.toString();
                AdPlayConfig playConfig = new AdPlayConfig();
                JSONObject playData = new JSONObject( playText );
                playConfig.firstInt = playData.optInt( StringDecoder.decode( "" ), 5 );
                playConfig.secondInt = playData.optInt( StringDecoder.decode( "" ), 10 );
                playConfig.firstString = playData.optString( StringDecoder.decode( "" ) );
                playConfig.secondString = playData.optString( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
                playConfig.thirdString = playData.optString( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
                playConfig.fourthString = playData.optString( StringDecoder.decode( "" ) );
                playConfig.fifthString = playData.optString( StringDecoder.decode( "" ) );
                playConfig.thirdInt = playData.optInt( StringDecoder.decode( "" ) );
                playConfig.fourthInt = playData.optInt( StringDecoder.decode( "" ), 2 );
                // negative values fall back to the default of 2
                playConfig.fourthInt = ( playConfig.fourthInt < 0 ) ? 2 : playConfig.fourthInt;
                JSONObject playLinkJson = playData.optJSONObject( StringDecoder.decode( "" ) );
                if( playLinkJson != null )
                {
                    String playLinkText = playLinkJson.toString();
                    AdLink playLink = new AdLink();
                    JSONObject playLinkData = new JSONObject( playLinkText );
                    playLink.firstString = playLinkData.optString( StringDecoder.decode( "" ) );
                    playLink.secondString = playLinkData.optString( StringDecoder.decode( "" ) );
                    JSONArray playLinkStrings = playLinkData.optJSONArray( StringDecoder.decode( "" ) );
                    if( playLinkStrings != null )
                    {
                        list = new ArrayList();
                        for( int i = 0; i < playLinkStrings.length(); )
                        {
                            i = AdEventLogger.addStringAndSum( playLinkStrings, i, list, i, 1 );
                        }
                        playLink.strings = list;
                    }
                    playConfig.link = playLink;
                }
                creative.playConfig = playConfig;
            }
            JSONObject limitJson = creativeJson.optJSONObject( StringDecoder.decode( "" ) );
            if( limitJson != null )
            {
                String limitText = limitJson.toString();
                AdLimitConfig limitConfig = new AdLimitConfig();
                JSONObject limitData = new JSONObject( limitText );
                limitConfig.firstInt = limitData.optInt( StringDecoder.decode( "" ), 5 );
                limitConfig.secondInt = limitData.optInt( StringDecoder.decode( "" ), 10 );
                limitConfig.flag = limitData.optBoolean( StringDecoder.decode( "" ), true );
                creative.limitConfig = limitConfig;
            }
            JSONObject extrasJson = creativeJson.optJSONObject( StringDecoder.decode( "" ) );
            if( extrasJson != null )
            {
                String extrasText = extrasJson.toString();
                AdExtras extras = new AdExtras();
                JSONObject extrasData = new JSONObject( extrasText );
                extras.firstInt = extrasData.optInt( StringDecoder.decode( "" ) );
                extrasData.optInt( StringDecoder.decode( "" ) );
                extras.firstString = extrasData.optString( StringDecoder.decode( "" ) );
                extras.secondString = extrasData.optString( StringDecoder.decode( "" ) );
                extras.secondInt = extrasData.optInt( StringDecoder.decode( "" ) );
                JSONArray extrasFirstListJson = extrasData.optJSONArray( StringDecoder.decode( "" ) );
                if( extrasFirstListJson != null )
                {
                    list = new ArrayList();
                    for( int i = 0; i < extrasFirstListJson.length(); )
                    {
                        i = AdEventLogger.addStringAndSum( extrasFirstListJson, i, list, i, 1 );
                    }
                    extras.firstList = list;
                }
                JSONArray extrasSecondListJson = extrasData.optJSONArray( StringDecoder.decode( "" ) );
                if( extrasSecondListJson != null )
                {
                    list = new ArrayList();
                    for( int i = 0; i < extrasSecondListJson.length(); )
                    {
                        i = AdEventLogger.addStringAndSum( extrasSecondListJson, i, list, i, 1 );
                    }
                    extras.secondList = list;
                }
                JSONArray extrasThirdListJson = extrasData.optJSONArray( StringDecoder.decode( "" ) );
                if( extrasThirdListJson != null )
                {
                    list = new ArrayList();
                    for( int i = 0; i < extrasThirdListJson.length(); )
                    {
                        i = AdEventLogger.addStringAndSum( extrasThirdListJson, i, list, i, 1 );
                    }
                    extras.thirdList = list;
                }
                JSONArray extrasFourthListJson = extrasData.optJSONArray( StringDecoder.decode( "" ) );
                if( extrasFourthListJson != null )
                {
                    list = new ArrayList();
                    for( int i = 0; i < extrasFourthListJson.length(); )
                    {
                        i = AdEventLogger.addStringAndSum( extrasFourthListJson, i, list, i, 1 );
                    }
                    extras.fourthList = list;
                }
                JSONArray extrasFifthListJson = extrasData.optJSONArray( StringDecoder.decode( "" ) );
                if( extrasFifthListJson != null )
                {
                    list = new ArrayList();
                    for( int i = 0; i < extrasFifthListJson.length(); )
                    {
                        i = AdEventLogger.addStringAndSum( extrasFifthListJson, i, list, i, 1 );
                    }
                    extras.fifthList = list;
                }
                JSONArray extrasSixthListJson = extrasData.optJSONArray( StringDecoder.decode( "" ) );
                if( extrasSixthListJson != null )
                {
                    list = new ArrayList();
                    for( int i = 0; i < extrasSixthListJson.length(); )
                    {
                        i = AdEventLogger.addStringAndSum( extrasSixthListJson, i, list, i, 1 );
                    }
                    extras.sixthList = list;
                }
                JSONArray extrasSeventhListJson = extrasData.optJSONArray( StringDecoder.decode( "" ) );
                if( extrasSeventhListJson != null )
                {
                    list = new ArrayList();
                    for( int i = 0; i < extrasSeventhListJson.length(); )
                    {
                        i = AdEventLogger.addStringAndSum( extrasSeventhListJson, i, list, i, 1 );
                    }
                    extras.seventhList = list;
                }
                creative.extras = extras;
            }
            creative.flag = creativeJson.optBoolean( StringDecoder.decode( "" ) );
            creative.thirteenthInt = creativeJson.optInt( StringDecoder.decode( "" ) );
            JSONArray assetsJson = creativeJson.optJSONArray( StringDecoder.decode( "" ) );
            List<AdAsset> assets = null;
            if( assetsJson != null )
            {
                assets = new ArrayList<>();
                for( int i = 0; i < assetsJson.length(); i++ )
                {
                    JSONObject assetJson = assetsJson.getJSONObject( i );
                    AdAsset asset = null;
                    try
                    {
                        String assetUrl = assetJson.getString( StringDecoder.decode( "" ) );
                        String assetValue = assetJson.getString( StringDecoder.decode( "" ) );
                        String assetType = assetJson.optString( StringDecoder.decode( "" ) );
                        if( TextUtils.isEmpty( assetType ) )
                        {
                            assetType = UrlUtils.getMappedType( assetUrl );
                        }
                        if( !TextUtils.isEmpty( assetUrl ) )
                        {
                            asset = new AdAsset( assetUrl, assetValue, assetType );
                        }
                    }
                    catch( JSONException e )
                    {
                    }
                    if( asset != null )
                    {
                        assets.add( asset );
                    }
                }
            }
            creative.assets = assets;
            config.creative = creative;
        }
        JSONObject templateJson = rjson.optJSONObject( StringDecoder.decode( "" ) );
        config.template = new JsonAdParams( templateJson, AdConfigManager.getInstance().getConfig() );
        return config;
    }
}
