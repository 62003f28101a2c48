package referral

/**
 * Referral code of the employee who brought the member in.
 */
data class EmployeeReferralCode(val code: String)
