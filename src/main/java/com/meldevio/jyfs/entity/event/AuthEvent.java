/*
 * Event holding one code string, fixed at construction and only read afterwards.
 */
package com.meldevio.jyfs.entity.event;

public class AuthEvent {
    private String code;

    public AuthEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
