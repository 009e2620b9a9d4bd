package com.privaza;

import analytics.dispatch.EventDispatcher;
import app.ads.manager.AdManager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报门面类，统一转发到 EventDispatcher。
 */
public final class AnalyticsTracker
{
    /**
     * 记录物品的使用情况
     *
     * @param type   记录类型
     * @param amount 数量
     * @param price  价格
     */
    public static void recordUse(String type, int amount, double price)
    {
        EventDispatcher.getInstance().use(type, amount, price);
    }

    /**
     * 启动关卡
     *
     * @param levelId 关卡ID
     */
    public static void beginLevel(String levelId)
    {
        EventDispatcher.getInstance().startLevel(levelId);
    }

    /**
     * 通知页面结束
     *
     * @param pageId 页面名称
     */
    public static void endPage(String pageId)
    {
        EventDispatcher.getInstance().onPageEnd(pageId);
    }

    /**
     * 完成关卡
     *
     * @param levelId 关卡ID
     * @param detail  附加信息
     */
    public static void completeLevel(String levelId, String detail)
    {
        EventDispatcher.getInstance().finishLevel(levelId, detail);
    }

    /**
     * 玩家付费通知
     *
     * @param cashAmount     现金额数
     * @param virtualAmount  该交易获得虚拟币的总数
     * @param payType        支付平台
     */
    public static void trackPayment(double cashAmount, double virtualAmount, int payType)
    {
        EventDispatcher.getInstance().pay(cashAmount, virtualAmount, payType);
    }

    /**
     * 自定义事件上报,带一个数字类型的属性
     *
     * @param eventId     事件ID
     * @param attributes  事件属性
     * @param eventValue  与事件相关的数值
     */
    public static void logEventValue(String eventId, HashMap<String, String> attributes, int eventValue)
    {
        EventDispatcher.getInstance().eventValue(AdManager.getInstance().getContext(), eventId, attributes, eventValue);
    }

    /**
     * 设置玩家等级
     *
     * @param level 玩家等级
     */
    public static void setPlayerLevel(int level)
    {
        EventDispatcher.getInstance().setPlayerLevel(level);
    }

    /**
     * 关卡失败
     *
     * @param levelId 关卡ID
     * @param detail  附加信息
     */
    public static void failLevel(String levelId, String detail)
    {
        EventDispatcher.getInstance().failLevel(levelId, detail);
    }

    /**
     * 自定义事件上报(带属性的事件)
     *
     * @param eventId    事件ID
     * @param attributes 属性集合
     */
    public static void logEvent(String eventId, HashMap<String, String> attributes)
    {
        EventDispatcher.getInstance().event(AdManager.getInstance().getContext(), eventId, attributes);
    }

    /**
     * 提供玩家的id登录
     *
     * @param userId           用户ID
     * @param playerSessionId  会话ID
     */
    public static void signInProfile(String userId, String playerSessionId)
    {
        EventDispatcher.getInstance().profileSignIn(userId, playerSessionId);
    }

    /**
     * 赠送类型的虚拟币
     *
     * @param virtualAmount 虚拟币数额
     * @param source        虚拟币来源
     */
    public static void grantBonus(double virtualAmount, int source)
    {
        EventDispatcher.getInstance().bonus(virtualAmount, source);
    }

    /**
     * 记录第一次启动事件
     *
     * @param properties 属性，只使用其中的键
     */
    public static void logFirstLaunch(HashMap<String, String> properties)
    {
        Set<String> keySet = properties.keySet();
        ArrayList<String> props = new ArrayList<String>();
        props.addAll(keySet);
        EventDispatcher.getInstance().setFirstLaunchEvent(AdManager.getInstance().getContext(), props);
    }

    /**
     * 用户登出
     */
    public static void signOutProfile()
    {
        EventDispatcher.getInstance().profileSignOff();
    }

    /**
     * 把 JSON 串解析为键值对
     */
    private static HashMap<String, String> parseJsonMap(String eventData)
    {
        HashMap<String, String> map = new HashMap<String, String>();
        try
        {
            if (!TextUtils.isEmpty(eventData))
            {
                JSONObject jsonObject = new JSONObject(eventData);
                JSONArray keys = jsonObject.names();
                // names() 在空对象时返回 null
                if (keys != null)
                {
                    for (int i = 0; i < keys.length(); i++)
                    {
                        map.put(keys.getString(i), jsonObject.getString(keys.getString(i)));
                    }
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 自定义事件上报(JSON参数)
     *
     * @param eventId         事件ID
     * @param eventAttributes JSON类型的属性集合
     */
    public static void logEventJson(String eventId, String eventAttributes)
    {
        if (TextUtils.isEmpty(eventAttributes))
        {
            return;
        }
        HashMap<String, String> map = parseJsonMap(eventAttributes);
        EventDispatcher.getInstance().event(AdManager.getInstance().getContext(), eventId, map);
    }

    /**
     * 通知页面开始
     *
     * @param pageId 页面名称
     */
    public static void startPage(String pageId)
    {
        EventDispatcher.getInstance().onPageStart(pageId);
    }

    /**
     * 购买物品
     *
     * @param itemName          物品名称
     * @param itemCount         物品数量
     * @param totalCurrencyCost 花费总数
     */
    public static void trackPurchase(String itemName, int itemCount, double totalCurrencyCost)
    {
        EventDispatcher.getInstance().buy(itemName, itemCount, totalCurrencyCost);
    }

    /**
     * 玩家付费通知
     *
     * @param cashAmount     现金额数
     * @param currencyType   货币类型
     * @param virtualAmount  该交易获得虚拟币的总数
     * @param orderAmount    充值的金额
     * @param payType        支付平台
     */
    public static void trackPaymentDetailed(double cashAmount, String currencyType, int virtualAmount, double orderAmount, int payType)
    {
        EventDispatcher.getInstance().pay(cashAmount, currencyType, virtualAmount, orderAmount, payType);
    }

    /**
     * 赠送类型的虚拟币(带来源信息)
     */
    public static void grantBonusDetailed(String source, int source2, double virtualAmount, int reason)
    {
        EventDispatcher.getInstance().bonus(source, source2, virtualAmount, reason);
    }

    /**
     * 简单事件上报
     *
     * @param eventId 事件ID
     */
    public static void logSimpleEvent(String eventId)
    {
        EventDispatcher.getInstance().event(AdManager.getInstance().getContext(), eventId);
    }

    /**
     * 自定义事件上报,带一个标签
     *
     * @param eventId      事件ID
     * @param eventLabel   事件标签
     */
    public static void logEventWithValue(String eventId, String eventLabel)
    {
        EventDispatcher.getInstance().event(AdManager.getInstance().getContext(), eventId, eventLabel);
    }

    /**
     * 提供玩家的id登录
     *
     * @param profileId 玩家id
     */
    public static void signInSimpleProfile(String profileId)
    {
        EventDispatcher.getInstance().profileSignIn(profileId);
    }

}
