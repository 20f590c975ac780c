package com.telletor.mobrestakip;

/**
 * Holder for one saved connection entry; every field, the port included, stays the string read
 * from JSON and none is checked.
 */
public class UserData {
	String user_adi;
    String user_ip;
	String sube_kodu;
	String Port_Number;
	
	/**
	 * @return the user_adi
	 */
	public String getuser_adi() {
		return user_adi;
	}
	/**
	 * @param user_adi the user_adi to set
	 */
	public void setuser_adi(String user_adi) {
		this.user_adi = user_adi;
	}
	/**
	 * @return the user_ip
	 */
	public String getuser_ip() {
		return user_ip;
	}
	/**
	 * @param user_ip the user_ip to set
	 */
	public void setuser_ip(String user_ip) {
		this.user_ip = user_ip;
	}
	/**
	 * @return the sube_kodu
	 */
	public String getsube_kodu() {
		return sube_kodu;
	}
	/**
	 * @param sube_kodu the sube_kodu to set
	 */
	public void setsube_kodu(String sube_kodu) {
		this.sube_kodu = sube_kodu;
	}
	/**
	 * @return the Port_Number
	 */
	public String getPort_Number() {
		return Port_Number;
	}
	/**
	 * @param Port_Number the Port_Number to set
	 */
	public void setPort_Number(String Port_Number) {
		this.Port_Number = Port_Number;
	}
	
}
