/*
 * Holds a data service. The kind argument does not change what is stored.
 */
package app.repository;

import store.DataService;

public class PhoneCodeMapper
{
    public final DataService service;
    
    public PhoneCodeMapper(final DataService service, final int kind) {
        if (kind != 1) {
            this.service = service;
            return;
        }
        this.service = service;
    }
}
