/*
 * Empty marker interface for connection callbacks; it declares no methods.
 */
package com.ixtenia.ncenglish.service;

public interface ConnectionListener { 
}
