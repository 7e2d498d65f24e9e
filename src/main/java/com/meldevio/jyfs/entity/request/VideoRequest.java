/*
 * Request type with no fields or methods, so it carries no data.
 */
package com.meldevio.jyfs.entity.request;

public class VideoRequest {
}
