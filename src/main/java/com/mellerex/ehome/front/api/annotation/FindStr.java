/*
 * Aviator function FindStr that applies a regex to a text and returns its first capture group as
 * an Aviator string. With one argument the text is the param value from the environment; with two,
 * the first argument's value is used. The text comes from toString, and missing or empty text
 * returns null without matching.
 */
package com.mellerex.ehome.front.api.annotation;

import com.googlecode.aviator.runtime.function.AbstractFunction;
import com.googlecode.aviator.runtime.function.FunctionUtils;
import com.googlecode.aviator.runtime.type.AviatorObject;
import com.googlecode.aviator.runtime.type.AviatorRuntimeJavaType;
import com.googlecode.aviator.runtime.type.AviatorString;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class FindStr extends AbstractFunction {

    @Override
    public String getName() {
        return "FindStr";
    }

    public AviatorObject call(Map<String, Object> env, AviatorObject exp) {
        AviatorString aviatorString = null;
        // param is the first method argument bound by ExpUtils.exeExp; a JSONObject there is
        // matched against its toString form.
        Object result = env.get("param");

        String expStr = FunctionUtils.getStringValue(exp, env);
        String resultStr = null;
        if (result != null) {
            resultStr = result.toString();
        }

        if (StringUtils.isNotEmpty(resultStr)) {
            String str = find(resultStr, expStr);
            aviatorString = new AviatorString(str);
        }
        return aviatorString;
    }

    public AviatorObject call(Map<String, Object> env, AviatorObject tar, AviatorObject exp) {
        AviatorString aviatorString = null;
        Object result = null;
        // A runtime Java value is unwrapped directly; anything else is resolved through
        // FunctionUtils.getJavaObject against env.
        if (tar instanceof AviatorRuntimeJavaType) {
            result = tar.getValue(env);
        } else {
            result = FunctionUtils.getJavaObject(tar, env);
        }

        String expStr = FunctionUtils.getStringValue(exp, env);
        String resultStr = null;
        if (result != null) {
            resultStr = result.toString();
        }

        if (StringUtils.isNotEmpty(resultStr)) {
            String str = find(resultStr, expStr);
            aviatorString = new AviatorString(str);
        }
        return aviatorString;
    }

    /**
     * 
    * @Title: find 
    * @Description: 获取特定正则的字符串("\\{\"([^\"]*)\" *: *\""+key+"\" *,")
    * @return String    返回类型
     */
    public String find(String str, String exp) {
        if (str == null) {
            return null;
        }
        String resultStr = null;
        // Matching ignores case, and m.find runs once: on a hit the loop moves i from 0 to 1 and
        // returns group 1 of that first match, otherwise null. E.g. grant_type=([^&]*)& on
        // ...?grant_type=query1&key=... yields query1. A pattern without a group makes group(1)
        // throw.
        Pattern p = Pattern.compile(exp, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);
        boolean result = m.find();
        int i = 0;
        while (result) {
            if (i == 1) {
                resultStr = m.group(1);
                break;
            }
            i++;
        }
        return resultStr;
    }

    public static void main(String[] args) {
        System.out.println(new FindStr().find("<accc href=\"url1\">操</a> <a href=\"url2\">操</a>",
                "<a[^>]*>([^<]*)</a>"));
        System.out.println(new FindStr().find("http://url/api?grant_type=query1&key=query2&age=19&name=cya",
                "grant_type=([^&]*)&"));
    }
}
