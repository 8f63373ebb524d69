// Stand-in for Umeng's share SDK; sends nothing.
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
