package com.albetix.phone.event;

/**
 * EventBus event without data.
 */
public class RegSuccessEvent {
}
