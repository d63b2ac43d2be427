/*
 * Declares no fields, so Gson fills each banner entry as an empty object.
 */
package com.selvivia.mydkfqhnew.entity;

public class BannerEntity {
}
