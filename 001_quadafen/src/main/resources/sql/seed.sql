-- Rows the code names by literal, and data a job cannot run without.

-- == user ==

INSERT INTO users (no, user_id, password, user_name) VALUES
  ('USERNOTLOGINNOTLOGIN01', 'notlogin', NULL, 'not logged in');
INSERT INTO user_group (no, user_group_name, parent_group) VALUES
  ('USGR201003080505220000', 'root', NULL);


-- == system ==

INSERT INTO system_parameter (parameter, value) VALUES ('NLS_DATE_FORMAT', 'YYYY-MM-DD HH24:MI:SS');

-- menu group 1: the top menus BaseAction and BaseAdvice read
INSERT INTO menu_group (no, name) VALUES (1, 'top');
ALTER SEQUENCE menu_group_no_seq RESTART WITH 2;


-- == multiLanguage ==


-- == schedule ==

