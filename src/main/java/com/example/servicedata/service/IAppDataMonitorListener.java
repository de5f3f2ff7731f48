/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.example.servicedata.service;

public interface IAppDataMonitorListener {
}
