/*
 * Walks the sign-up path: the first form hands e-mail, name and password on to SignupNextActivity,
 * which registers and opens step two, from where the user can skip, find friends or pick contacts.
 * It also checks a refused sign-up and the forgot-password screen. Assertions cover both the
 * screens started and the requests the server logged.
 */
package com.bravilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignUpTest extends AppCase {

	@Test
	public void stepOneCarriesTheFieldsOnAndTheForgotLinkOpensFogetActivity() throws Exception {
		BraviLioActivity start = open(BraviLioActivity.class);
		type(start, R.id.mail_txt, "ann@example.com");
		type(start, R.id.user_txt, "ann");
		type(start, R.id.pass_txt, "pw1");
		click(start, R.id.forward);
		Intent next = next(start);
		assertEquals(SignupNextActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("ann@example.com", next.getStringExtra("mail_id"));
		assertEquals("ann", next.getStringExtra("user_name"));
		assertEquals("pw1", next.getStringExtra("user_password"));
		click(start, R.id.forgot_txt);
		assertEquals("FogetActivity", nextScreen(start));
	}

	@Test
	public void registerCreatesTheUserAndOpensStepTwo() throws Exception {
		// Cleared first, so the check below proves the register reply set it.
		Bravilio.user_id = "";
		SignupNextActivity next = open(SignupNextActivity.class, "mail_id", "ann@example.com", "user_name", "ann",
				"user_password", "pw1");
		type(next, R.id.full_name_txt, "Ann Lee");
		type(next, R.id.mob_name_txt, "555 0199");
		click(next, R.id.forward);
		// Users get ids from 1 in order of creation, so 5 means four users existed before.
		assertEquals("5", Bravilio.user_id);
		// The query must be URL-encoded, @ as %40 and spaces as +; the password isn't in it, since
		// it travels in a posted form.
		assertTrue(requested("register?email=ann%40example.com&user_name=ann&full_name=Ann+Lee&phone=555+0199"));
		assertEquals("SignupNexttwoActivity", nextScreen(next));
		// Read back from the server to prove full name and phone were stored, not only sent.
		assertEquals("Ann Lee", ask("get_profile.php?user_id=5").getJSONObject("data").getString("full_name"));
		assertEquals("555 0199", ask("get_profile.php?user_id=5").getJSONObject("data").getString("phone"));
	}

	@Test
	public void aRefusedSignUpStaysPut() throws Exception {
		Bravilio.user_id = "";
		// This e-mail clashes with an account already held, so register fails, user_id stays empty
		// and no screen starts.
		SignupNextActivity next = open(SignupNextActivity.class, "mail_id", "alice@example.com", "user_name", "al",
				"user_password", "pw1");
		type(next, R.id.full_name_txt, "Al");
		click(next, R.id.forward);
		assertEquals("", Bravilio.user_id);
		assertNull(next(next));
	}

	@Test
	public void stepTwoFindsFriendsOrSkipsToFollowFleekers() throws Exception {
		SignupNexttwoActivity two = open(SignupNexttwoActivity.class, "userid", "1");
		click(two, R.id.skip_txt);
		dialogButton("Skip");
		assertEquals("Follow_Fleekers_Activity", nextScreen(two));
		click(two, R.id.find_frnd);
		assertEquals("FacebookActivity", nextScreen(two));
		click(two, R.id.mob_name_txt);
		assertEquals("ContactActivity", nextScreen(two));
	}

	@Test
	public void forgotPasswordSendsTheEmail() throws Exception {
		FogetActivity forget = open(FogetActivity.class);
		type(forget, R.id.forget, "alice@example.com");
		click(forget, R.id.send);
		assertTrue(requested("login_forget_pass?email=alice%40example.com"));
		assertTrue(forget.isFinishing());
		assertEquals("Request for follow...", ShadowToast.getTextOfLatestToast());
	}
}
