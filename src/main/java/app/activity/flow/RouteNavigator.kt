package app.activity.flow

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import app.text.codec.core.impl.StringCipher
import com.alibaba.android.arouter.facade.Postcard
import com.encoding.strings.decoder.StringDecoder

// 路由导航：提供多种路由跳转方式，支持参数传递

/**
 * 通过路由路径跳转并传递参数
 * @param context 上下文
 * @param page 跳转路由
 * @param parameters 传递的参数
 */
fun navigateWithParam(context: Context, page: String, parameters: String) {
    NavigationRouter.getInstance()
        .build(page)
        .withString(StringCipher.decode(byteArrayOf(), 26), parameters)
        .navigation(context)
}

/**
 * 通过路由路径跳转并传递参数，跳转前可配置 Postcard
 * @param context 上下文
 * @param page 跳转路由
 * @param parameters 传递的参数
 * @param builder Postcard 配置回调
 */
fun navigateWithParamAndCallback(
    context: Context,
    page: String,
    parameters: String,
    builder: (Postcard) -> Unit
) {
    val postcard = NavigationRouter.getInstance()
        .build(page)
        .withString(StringCipher.decode(byteArrayOf(), 134), parameters)
    builder.invoke(postcard)
    postcard.navigation(context)
}

/**
 * 跳转固定路由并传递参数，跳转前可配置 Postcard
 * @param context 上下文
 * @param paramString 参数字符串
 * @param builder Postcard 配置回调
 */
fun navigateWithPostcard(
    context: Context,
    paramString: String,
    builder: (Postcard) -> Unit
) {
    navigateWithParamAndCallback(
        context = context,
        page = StringDecoder.decode(byteArrayOf(), 54),
        parameters = paramString,
        builder = builder
    )
}

/**
 * 跳转固定路由并传递参数，跳转前可配置 Postcard
 * @param context 上下文
 * @param paramString 参数字符串
 * @param builder Postcard 配置回调
 */
fun navigateWithCallback(
    context: Context,
    paramString: String,
    builder: (Postcard) -> Unit
) {
    navigateWithParamAndCallback(
        context = context,
        page = StringDecoder.decode(byteArrayOf(), 59),
        parameters = paramString,
        builder = builder
    )
}

/**
 * 跳转固定路由并传递参数
 * @param context 上下文
 * @param paramString 参数字符串
 */
fun navigateTo(context: Context, paramString: String) {
    navigateWithParam(
        context = context,
        page = StringDecoder.decode(byteArrayOf(), 39),
        parameters = paramString
    )
}

/**
 * 跳转固定路由并传递参数的便捷方法
 * @param context 上下文
 * @param page 传递的参数
 */
fun navigateToPage(context: Context, page: String) {
    navigateWithParam(
        context = context,
        page = StringDecoder.decode(byteArrayOf(), 96),
        parameters = page
    )
}

/**
 * 打开固定路由并传递参数的便捷方法
 * @param context 上下文
 * @param page 传递的参数
 */
fun openPage(context: Context, page: String) {
    navigateWithParam(
        context = context,
        page = StringCipher.decode(byteArrayOf(), 95),
        parameters = page
    )
}

/**
 * 打开固定路由并传递参数，跳转前可配置 Postcard
 * @param context 上下文
 * @param page 传递的参数
 * @param resultHandler Postcard 配置回调
 */
fun openPageWithCallback(
    context: Context,
    page: String,
    resultHandler: (Postcard) -> Unit
) {
    navigateWithParamAndCallback(
        context = context,
        page = StringDecoder.decode(byteArrayOf(), 172),
        parameters = page,
        builder = resultHandler
    )
}
