/*
 * Classifies a raw User-Agent header into a browser label, an operating-system name and a terminal
 * type. Browser and terminal detection mostly scan for hard-coded substrings and a regex, while
 * the eu.bitwalker UserAgent parser supplies the OS name and the browser name when no listed token
 * is found. The methods are static and keep no state, and main prints the terminal type for one
 * sample iPhone string.
 */
package com.mellerex.ehome.microwebsite.help;

import eu.bitwalker.useragentutils.Browser;
import eu.bitwalker.useragentutils.OperatingSystem;
import eu.bitwalker.useragentutils.UserAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析UserAgent工具
 */
public class UserAgentUtil {
    
    /**
     * Returns the first token matched in the fixed order below, prefixed with "Mobile " when that
     * word appears; indexOf>0 ignores a match at position 0, and a null argument throws
     * NullPointerException.
     */
    public static String getBrowser(String userAgent){
        String extra="";
        if(userAgent.indexOf("Mobile")>0){
            extra+="Mobile ";
        }
        if(userAgent.indexOf("MicroMessenger")>0){
            return extra+"MicroMessenger";
        }else if(userAgent.indexOf("QQ")>0){
            return extra+"QQBrowser";
        }else if(userAgent.indexOf("UCBrowser")>0){
            return extra+"UCBrowser";
        }else if(userAgent.indexOf("UBrowser")>0){
            return extra+"UCBrowser";
        }else if(userAgent.indexOf("MetaSr")>0){
            return extra+"MetaSr";
        }else if(userAgent.indexOf("Maxthon")>0){
            return extra+"Maxthon";
        }else if(userAgent.indexOf("TencentTraveler")>0){
            return extra+"TencentTraveler";
        }else if(userAgent.indexOf("The World")>0){
            return extra+"The World";
        }else if(userAgent.indexOf("Avant Browser")>0){
            return extra+"Avant Browser";
        }else if(userAgent.indexOf("360SE")>0){
            return extra+"360SE";
        }else if(userAgent.indexOf("Firefox")>0){
            return extra+"Firefox";
        }else if(userAgent.indexOf("Opera")>0){
            return extra+"Opera";
        }else if(userAgent.indexOf("Navigator")>0){
            return extra+"Navigator";
        }else if(userAgent.indexOf("TaoBrowser")>0){
            return extra+"TaoBrowser";
        }else if(userAgent.indexOf("LBBROWSER")>0){
            return extra+"LBBROWSER";
        }
        else if(userAgent.indexOf("Chrome")>0){
            return extra+"Chrome";
        }
        else if(userAgent.indexOf("Safari")>0){
            return extra+"Safari";
        }else{
            // Only strings containing none of the listed tokens reach the library parser.
            UserAgent userAgentobj = UserAgent.parseUserAgentString(userAgent);
            Browser browser = userAgentobj.getBrowser();
            return browser.getName();
        }
        
    }
    
    public static String getOperatingSystem(String userAgent){
        
         UserAgent userAgentobj = UserAgent.parseUserAgentString(userAgent);
         OperatingSystem oper = userAgentobj.getOperatingSystem();
         return oper.getName();
    }
    
    /**
     * Strings containing Mobile or Android become an iPhone label with version, "iPad", or a
     * device model; everything else is reported as "PC".
     */
    public static String getTerminalType(String userAgent){
        UserAgent.parseUserAgentString(userAgent);
        if(userAgent.indexOf("Mobile")>0 || userAgent.indexOf("Android")>0){	
        	if(userAgent.indexOf("iPhone")>0) {
        		// For the sample in main, parts[1] is "iPhone; CPU iPhone OS 9_1 like Mac OS X",
        		// os[1] is " 9_1 like Mac ", and the text before "like" gives "iphone 9_1 " with
        		// its spaces kept.
        		String[] parts=userAgent.split("[()]+");
        		//括号内无系统版本时只记 iphone
        		String[] os=parts.length>1?parts[1].split("OS"):new String[0];
        		return "iphone"+(os.length>1?os[1].split("like")[0]:"");
        	}
        	if(userAgent.indexOf("iPad")>0){
        		return "iPad";
        	}
        	String res=null;
	         // 取 "Build/" 前的设备型号
	         Pattern pattern = Pattern.compile(";\\s?(\\S*?\\s?\\S*?\\s?\\S*?\\s?\\S*?)\\s?(Build)?/");
	         Matcher matcher = pattern.matcher(userAgent);
	         if(matcher.find()){
	        	 res=matcher.group(1).trim();
	         }else {
	        	 // "Unknown" has no semicolon, so the split below returns it unchanged.
	        	 res="Unknown";
	         } 
	          String[] segments=res.split(";");
	          res=segments[segments.length-1].trim();
	         
	         return res;
	         
        }else{
            return "PC";
        }
    }
    
    /**
     * Prints the terminal type for a fixed iPhone sample, giving "iphone 9_1 ".
     */
    public static void main(String[] args) {
        String userAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1";
        System.out.println(UserAgentUtil.getTerminalType(userAgent));
    }
}
