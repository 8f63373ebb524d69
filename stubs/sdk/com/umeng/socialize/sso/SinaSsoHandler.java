// Stand-in for Umeng's share SDK; sends nothing.
package com.umeng.socialize.sso;

public class SinaSsoHandler {
}
