// Stand-in for the ad service's error type: the ad service is not served here.
package net.daum.adam.publisher.impl;

public enum AdError {
	NO_AD_SERVER
}
