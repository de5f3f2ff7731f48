/*
 * Holds randomNumber as a String even though the sample is numeric.
 */
package com.example.servicedata.manager.http.respone;

public class CreateRandomCodeBeanRsp {

    /**
     * randomNumber : 2
     */

    private String randomNumber;

    public String getRandomNumber() {
        return randomNumber;
    }

    public void setRandomNumber(String randomNumber) {
        this.randomNumber = randomNumber;
    }
}
