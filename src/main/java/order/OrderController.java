/*
 * Holds an identity provider, plus a logger that its callbacks, such as OrderCallback, write to.
 */
package order;

import identity.IdentityProvider;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/**
 * Sends order requests under the device's identity.
 */
public class OrderController {
	public final Logger logger = LoggerFactory.DEFAULT.getLogger(OrderController.class, null);
	public final IdentityProvider identityProvider;

	public OrderController(IdentityProvider identityProvider) {
		this.identityProvider = identityProvider;
	}
}
