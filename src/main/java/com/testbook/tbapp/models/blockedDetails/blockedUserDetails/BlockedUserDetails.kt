/*
 * Empty model class that the test pairs with a Context.
 */
package com.testbook.tbapp.models.blockedDetails.blockedUserDetails

class BlockedUserDetails
