-- Cow.db, the app's content database: created from this schema when the app first opens it
-- (Other_classes.DataBaseHelper), one statement a line. Tables and columns as the code reads them.
CREATE TABLE IF NOT EXISTS Cow_types (titleone TEXT, titletwo TEXT, titlethree TEXT, image_name TEXT, image_name_two TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS noigal (title TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS cow_muthaluthavi (title TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS buffalo (title TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS other_place_madu (title TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS inaperugam (title TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS cow_paramaripu (title TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS kanru_kutty (title TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS karavai_maadu (title TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS suli (title TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS kadan (title TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS cow_porulgal (title TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS pongal (title TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS cow_machines (title TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS mattu_pannainew (title TEXT, titleone TEXT, image_name TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS thivanamnew (titleone TEXT, titletwo TEXT, titlethree TEXT, image_name TEXT, content TEXT);
CREATE TABLE IF NOT EXISTS hospital_santhai (id INTEGER, district TEXT, taluk TEXT, address TEXT, day TEXT);
CREATE TABLE IF NOT EXISTS MAINTAB (UID INTEGER PRIMARY KEY, TEXT TEXT, IMAGES TEXT, USERNAME TEXT, "LIKE" INTEGER DEFAULT 0, UNLIKE INTEGER DEFAULT 0, SHARE INTEGER DEFAULT 0, FAVOURITES INTEGER DEFAULT 0, SUB_CATEGORY TEXT, TYPE TEXT, isactive TEXT DEFAULT '0');
CREATE TABLE IF NOT EXISTS district_list_table (id INTEGER, district_name TEXT);
CREATE TABLE IF NOT EXISTS taluk_list_table (id INTEGER, district_id INTEGER, taluk_name TEXT);
-- The district and taluk lists, the same ids and names as the server's; put in only while the table is empty.
INSERT INTO district_list_table (id, district_name) SELECT * FROM (VALUES (1, 'சேலம்'), (2, 'ஈரோடு'), (3, 'மதுரை'), (4, 'தஞ்சாவூர்')) WHERE NOT EXISTS (SELECT 1 FROM district_list_table);
INSERT INTO taluk_list_table (id, district_id, taluk_name) SELECT * FROM (VALUES (1, 1, 'ஆத்தூர்'), (2, 1, 'ஓமலூர்'), (3, 2, 'பவானி'), (4, 2, 'கோபிசெட்டிபாளையம்'), (5, 3, 'மேலூர்'), (6, 3, 'உசிலம்பட்டி'), (7, 4, 'கும்பகோணம்'), (8, 4, 'பட்டுக்கோட்டை')) WHERE NOT EXISTS (SELECT 1 FROM taluk_list_table);
