/*
 * Maps a booking form kind to the fully qualified class name of its form.
 */
package com.mivoro.service.data;

public enum TypeBookingForms
{
    GRIGLIA,
    SCHEDULER;
    
    public static String getForm(String key)
    {
        String ret="";
        // valueOf throws on null or unknown names; e.g. "griglia" fails because matching is
        // case-sensitive.
        switch (TypeBookingForms.valueOf(key)) {
         
            case GRIGLIA:
                ret="com.incappbooking.data.form.prenotazioni.FrmPrenotaSmart";
            break;
         
            case SCHEDULER:
                ret="com.incappbooking.data.form.prenotazioni.FrmMonthlyBooking";
            break;
         }        
        return ret;
    }
}
