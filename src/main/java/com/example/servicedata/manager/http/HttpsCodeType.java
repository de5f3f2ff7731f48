/*
 * String constant naming the third-party link request type.
 */
package com.example.servicedata.manager.http;

public class HttpsCodeType {


    /**third*/
    public static final String THIRDLINKED = "ThirdLinked";

}
