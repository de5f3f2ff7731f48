/*
 * Holds string constants pairing lock model names with the serial-number codes that identify them.
 * The class has no state or methods, so callers read these fields directly and compare device
 * values against them.
 */
package com.example.baserev.device;

/**
 * @ClassName DeviceMode
 * @Description (wifi开的serialnumber)
 */
public class DeviceMode {

	//wifi锁
	public static final String KA33A = "S00U2";
	public static final String KA33B = "S0033";
	public static final String KS306 = "S00U1";
	public static final String KA306 = "S00U3";
	public static final String KS307 = "S0031";
	public static final String KA307 = "S0032";
	public static final String WFP01 = "WFP01";
	public static final String KA341 = "S00Q2";
	public static final String KA342 = "S0A82";
	/**
	 * Unlike the five-character codes above, this code and a few below carry a dashed suffix, so
	 * they are longer strings.
	 */
	public static final String KA226_V = "S0V01-V";
	public static final String KA210 = "S0AR1";
	public static final String KA210A = "S0AS1";
	public static final String KA215_Z = "S0AKA";
	public static final String KA227 = "S0A8A";
	public static final String KA227_V = "V1A91-V";
	public static final String KAR = "V0Q02-R";
	public static final String KARK = "V1T01-R";
	public static final String KAFC02 = "V1AE1";
	public static final String SR210 = "P0ARA";
	public static final String SR21D = "P0B2A-SR2";

	// hub
	public static final String HUB = "SGAHA";
}
