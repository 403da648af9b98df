/*
 * Evaluates an Aviator expression against a called method's arguments and results. Arguments are
 * bound as the array params and the first one as param; results likewise as results and result.
 * Any String shaped like a JSON object is replaced by its parsed JSONObject so expressions can
 * read its fields. FindStr is registered as a custom function on every call before evaluation.
 */
package com.mellerex.ehome.front.api.annotation;

import com.googlecode.aviator.AviatorEvaluator;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

public class ExpUtils {

    /**
     * 
    * @Title: exeExp 
    * @Description: 执行日志表达式方法
    * @return Object    返回类型
     */
    public static Object exeExp(Object[] params, Object[] results, String exp) {
        // Registration is global in AviatorEvaluator and repeated on each call, so FindStr is
        // available to exp, including its one-argument form that reads param from this env.
        AviatorEvaluator.addFunction(new FindStr());
        Map<String, Object> env = new HashMap<String, Object>();

        Object[] newParams = null; // 方法的所有参数
        if (params != null && params.length > 0) {
            newParams = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                Object p = params[i];
                JSONObject json = null;
                // Only a String starting with { and ending with } is tried; a parse failure prints
                // the stack trace and keeps the raw string, as happens for a lone "{" which passes
                // both checks.
                if (p instanceof String) {
                    String str = (String) p;
                    if (str.startsWith("{") && str.endsWith("}")) {
                        try {
                            json = JSONObject.fromObject(str);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (json != null) {
                    newParams[i] = json;
                } else {
                    newParams[i] = p;
                }
            }
            // With null or empty params neither params nor param is put into env; the same holds
            // for results and result below.
            env.put("params", newParams);
        }
        if (newParams != null && newParams.length > 0) {
            env.put("param", newParams[0]); // 默认的第一个参数名
        }

        Object[] newResult = null; // 方法的所有结果
        if (results != null && results.length > 0) {
            newResult = new Object[results.length];
            for (int i = 0; i < results.length; i++) {
                Object p = results[i];
                JSONObject json = null;
                if (p instanceof String) {
                    String str = (String) p;
                    if (str.startsWith("{") && str.endsWith("}")) {
                        try {
                            json = JSONObject.fromObject(str);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (json != null) {
                    newResult[i] = json;
                } else {
                    newResult[i] = p;
                }
            }
            env.put("results", newResult);
        }
        if (newResult != null && newResult.length > 0) {
            env.put("result", newResult[0]); // 默认的第一个结果名
        }

        return AviatorEvaluator.execute(exp, env);
    }

    public static void main(String[] args) {
        Object[] params = new Object[] { "http://url/api?key=query1&key=query2&age=19&name=cya",
                "<accc href=\"url1\">操</a> <a href=\"url2\">操</a>s"
        };
        Object[] result = new Object[] { "{\"errcode\":40013,\"errmsg\":\"invalid appid hint: [ER1IgA0987e544]\"}" };
        System.out.println(exeExp(params, null, "FindStr('key=([^&]*)&')"));
        System.out.println(exeExp(params, null, "FindStr(param,'key=([^&]*)&')"));
        System.out.println(exeExp(params, null, "FindStr(params[0],'key=([^&]*)&')"));
        System.out.println(exeExp(params, null, "FindStr(params[1],'<a[^>]*>([^<]*)</a>')"));
        // The errcode string is parsed to a JSONObject, so result.errcode reads its number 40013
        // and the comparison can hold.
        exeExp(params, result, "result.errcode==40013");
        System.out.println(exeExp(params, result, "result.errcode==40013"));
    }
}
