-- Rows the code names by literal, and data a job cannot run without.

-- == user ==

INSERT INTO users (no, user_id, password, user_name) VALUES
  ('USERNOTLOGINNOTLOGIN01', 'notlogin', NULL, 'not logged in');
INSERT INTO user_group (no, user_group_name, parent_group) VALUES
  ('USGR201003080505220000', 'root', NULL);


-- == system ==


-- == multiLanguage ==

-- the Korean language, BaseAction's default sessionLanguageNo
INSERT INTO multi_language_lang (no, multi_language_lang_code, multi_language_lang_description) VALUES
  ('MLLG201005150703010001', 'korean', '한국어');


-- == schedule ==

