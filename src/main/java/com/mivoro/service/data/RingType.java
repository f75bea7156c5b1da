/*
 * Ring states; ring writes RING, and ring_list selects it by name.
 */
package com.mivoro.service.data;

public enum RingType {
    
    RING,
    RING_READ,
    RING_COMPLETED;
}
