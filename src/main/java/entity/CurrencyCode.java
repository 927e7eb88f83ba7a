/*
 * Eight fixed codes whose constant names match the ISO 4217 letters exactly.
 */
package entity;

/**
 * ISO 4217 currency codes the fares are given in.
 */
public enum CurrencyCode {
	USD,
	EUR,
	CLP,
	ARS,
	PEN,
	COP,
	MXN,
	BRL
}
